// Stand-in for the Google Mobile Ads SDK's stored offline signal (no registry serves it): it keeps
// the serialized signal as it was stored.
package app.ads.component;

public final class OfflineSignal {
    public final byte[] data;

    private OfflineSignal(byte[] data) {
        this.data = data;
    }

    public static OfflineSignal parseFrom(byte[] data) throws ProtoParseException {
        if (data == null || data.length == 0) {
            throw new ProtoParseException("Offline signal is empty.");
        }
        return new OfflineSignal(data.clone());
    }
}
