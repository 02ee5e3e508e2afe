package unnamed;

import android.support.v4.media.session.MediaSessionCompatApi23;

/**
 * Adds nothing; it only hands the API 23 callback interface to MediaSessionCallbackCompat.
 */
public class MediaSessionCallbackWrapper extends MediaSessionCallbackCompat
{
    public MediaSessionCallbackWrapper(MediaSessionCompatApi23.Callback callbackInterface)
    {
        super(callbackInterface);
    }
}
