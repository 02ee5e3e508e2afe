package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.media.RatingCompat;
import android.view.KeyEvent;

/**
 * Runs session commands on the thread of the given Looper; every case reads session.callback, and
 * nothing is done while it is null.
 */
class MediaSessionHandler extends Handler
{
    final MediaSessionImpl session;

    public MediaSessionHandler(MediaSessionImpl mediaSession, Looper looper)
    {
        super(looper);
        session = mediaSession;
    }

    /**
     * The bundle travels as Message data; handlers for 2, 3, 13 and 18 read it back through
     * getData().
     */
    public void postMessage(int what, Object obj, Bundle data)
    {
        Message msg = obtainMessage(what, obj);
        msg.setData(data);
        msg.sendToTarget();
    }

    public void postMessage(int what, Object obj)
    {
        obtainMessage(what, obj).sendToTarget();
    }

    /**
     * Sends a null obj, so use this only for codes whose case never casts msg.obj.
     */
    public void postMessage(int what)
    {
        postMessage(what, null);
    }

    @Override
    public void handleMessage(Message msg)
    {
        // With no callback set, every message, including volume 16 and 17, is dropped without
        // notice.
        if (session.callback != null)
        {
            switch (msg.what)
            {
            case 1: // '\001'
                session.callback.onPlay();
                break;

            case 2: // '\002'
                session.callback.onPlayFromMediaId((String)msg.obj, msg.getData());
                break;

            case 3: // '\003'
                session.callback.onPlayFromSearch((String)msg.obj, msg.getData());
                break;

            // obj must be a Long here and for 11, or the unboxing cast throws ClassCastException.
            case 4: // '\004'
                session.callback.onSkipToQueueItem(((Long)msg.obj).longValue());
                break;

            case 5: // '\005'
                session.callback.onPause();
                break;

            case 6: // '\006'
                session.callback.onStop();
                break;

            case 7: // '\007'
                session.callback.onSkipToNext();
                break;

            case 8: // '\b'
                session.callback.onSkipToPrevious();
                break;

            case 9: // '\t'
                session.callback.onFastForward();
                break;

            case 10: // '\n'
                session.callback.onRewind();
                break;

            case 11: // '\013'
                session.callback.onSeekTo(((Long)msg.obj).longValue());
                break;

            case 12: // '\f'
                session.callback.onSetRating((RatingCompat)msg.obj);
                break;

            case 13: // '\r'
                session.callback.onCustomAction((String)msg.obj, msg.getData());
                break;

            // The app's onMediaButtonEvent gets the key first as a MEDIA_BUTTON intent; returning
            // true skips the default key mapping below.
            case 14: // '\016'
                KeyEvent keyEvent = (KeyEvent)msg.obj;
                Intent intent = new Intent("android.intent.action.MEDIA_BUTTON");
                intent.putExtra("android.intent.extra.KEY_EVENT", keyEvent);
                if (session.callback.onMediaButtonEvent(intent))
                    return;
                handleMediaKeyEvent(keyEvent);
                break;

            case 15: // '\017'
                CommandRequest cb = (CommandRequest)msg.obj;
                session.callback.onCommand(cb.command, cb.extras, cb.resultReceiver);
                break;

            // Volume codes 16 and 17 take an Integer obj and pass 0 as flags.
            case 16: // '\020'
                session.adjustVolume(((Integer)msg.obj).intValue(), 0);
                break;

            case 17: // '\021'
                session.setVolumeTo(((Integer)msg.obj).intValue(), 0);
                break;

            case 18: // '\022'
                session.callback.onPlayFromUri((Uri)msg.obj, msg.getData());
                break;
        	default:
        	break;
            }
        }
    }

    /**
     * Maps a media key to a callback only when the matching PlaybackState action bit is set; a
     * null playbackState gives no bits, so no key acts.
     */
    private void handleMediaKeyEvent(KeyEvent keyEvent)
    {
        // Only ACTION_DOWN (0) acts, so the down and up events of one press don't fire twice.
        if (keyEvent != null && keyEvent.getAction() == 0)
        {
            long validActions = (session.playbackState == null) ? 0L : session.playbackState.getActions();
            switch(keyEvent.getKeyCode()) {
            
            case 79: // '\117'
            case 85: // 'U'
                // State 3 is STATE_PLAYING. 516 is ACTION_PLAY_PAUSE (512) plus ACTION_PLAY (4),
                // and 514 is 512 plus ACTION_PAUSE (2), so either bit is enough.
                boolean isPlaying = session.playbackState != null && session.playbackState.getState() == 3;
                boolean canPlay = (516L & validActions) != 0L;
                boolean canPause = (514L & validActions) != 0L;
                // A playing session only pauses and a stopped one only plays; with neither bit
                // set, the key does nothing.
                if (isPlaying && canPause)
                    session.callback.onPause();
                else
                if (!isPlaying && canPlay)
                    session.callback.onPlay();
                break;
            
            case 89: // 'Y'
                if ((8L & validActions) != 0L)
                    session.callback.onRewind();
                break;

            case 86: // 'V'
                if ((1L & validActions) != 0L)
                    session.callback.onStop();
                break;

            case 87: // 'W'
                if ((32L & validActions) != 0L)
                    session.callback.onSkipToNext();
                break;

            case 88: // 'X'
                if ((16L & validActions) != 0L)
                    session.callback.onSkipToPrevious();
                break;

            case 90: // 'Z'
                if ((validActions & 64L) != 0L)
                    session.callback.onFastForward();
                break;

            case 126: 
                if ((validActions & 4L) != 0L)
                    session.callback.onPlay();
                break;

            case 127: 
                if ((validActions & 2L) != 0L)
                    session.callback.onPause();
                break;
            }
        }
    }
}
