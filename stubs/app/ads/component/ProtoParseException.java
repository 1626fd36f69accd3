// Stand-in for protobuf-lite's InvalidProtocolBufferException as the Google Mobile Ads SDK uses it
// (no registry serves the SDK).
package app.ads.component;

import java.io.IOException;

public class ProtoParseException extends IOException {
    public ProtoParseException(String message) {
        super(message);
    }
}
