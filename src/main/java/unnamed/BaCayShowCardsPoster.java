/*
 * Runnable that sends message 16 to the screen's handler, so the open-or-animate card step runs on
 * that handler's thread.
 */
package unnamed;

import com.quanetor.danhbai.activity.ScreenBaCay;

public class BaCayShowCardsPoster implements Runnable
{
    final ScreenBaCay screen;

    public BaCayShowCardsPoster(ScreenBaCay screen)
    {
        super();
        this.screen = screen;
    }

    @Override
    public void run()
    {
        ScreenBaCay.getHandler(screen).sendEmptyMessage(16);
    }
}
