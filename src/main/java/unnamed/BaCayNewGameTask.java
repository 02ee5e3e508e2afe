/*
 * Runnable that starts a new ScreenBaCay game, then sends message 5 so the handler refreshes the
 * names.
 */
package unnamed;

import com.quanetor.danhbai.activity.ScreenBaCay;

public class BaCayNewGameTask implements Runnable
{
    final ScreenBaCay screen;

    public BaCayNewGameTask(ScreenBaCay screen)
    {
        super();
        this.screen = screen;
    }

    @Override
    public void run()
    {
        screen.startNewGame(true);
        ScreenBaCay.getHandler(screen).sendEmptyMessage(5);
    }
}
