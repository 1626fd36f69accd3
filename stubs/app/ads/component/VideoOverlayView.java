// Stand-in for the Google Mobile Ads SDK's video overlay (no registry serves it).
package app.ads.component;

import android.graphics.Bitmap;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

public final class VideoOverlayView implements VideoHost {
    public ViewGroup container;
    public View frameView;
    public boolean shouldRemoveFrame;
    public TextureView textureView;
    public Bitmap frameBitmap;
    public boolean frameGrabbed;
    public boolean spinnerEnabled;
    public long jankThresholdMs;
    public CsiEvent csiEvent;
}
