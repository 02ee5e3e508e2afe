/*
 * Runnable that, when run, sends the empty message 17 through the handler ScreenBaCay.getHandler
 * returns for the stored screen.
 */
package unnamed;

import com.quanetor.danhbai.activity.ScreenBaCay;

/**
 * Posts code 17 to the card handler, which shows the result.
 */
public class BaCayFinishGamePoster implements Runnable
{
    final ScreenBaCay screen;

    public BaCayFinishGamePoster(ScreenBaCay screen)
    {
        super();
        this.screen = screen;
    }

    @Override
    public void run()
    {
        ScreenBaCay.getHandler(screen).sendEmptyMessage(17);
    }
}
