package unnamed;

import com.quanetor.danhbai.activity.ScreenBaCay;

/**
 * Starts a new game, then asks the handler (code 5) to refresh the table.
 */
public class BaCayNewGameTask implements Runnable
{
    final ScreenBaCay cay;

    public BaCayNewGameTask(ScreenBaCay cay)
    {
        super();
        this.cay = cay;
    }

    @Override
    public void run()
    {
        cay.startNewGame(true);
        ScreenBaCay.getHandler(cay).sendEmptyMessage(5);
    }
}
