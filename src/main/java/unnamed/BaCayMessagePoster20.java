package unnamed;

import com.quanetor.danhbai.activity.ScreenBaCay;

/**
 * Posts code 20 to the card handler, which settles the round.
 */
public class BaCayMessagePoster20 implements Runnable
{
    final ScreenBaCay screen;

    public BaCayMessagePoster20(ScreenBaCay screen)
    {
        super();
        this.screen = screen;
    }

    @Override
    public void run()
    {
        ScreenBaCay.getHandler(screen).sendEmptyMessage(20);
    }
}
