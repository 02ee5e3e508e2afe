package unnamed;

import com.quanetor.danhbai.activity.ScreenBaCay;

/**
 * Posts code 17 to the card handler, which shows the result.
 */
public class BaCayMessagePoster17 implements Runnable
{
    final ScreenBaCay cay;

    public BaCayMessagePoster17(ScreenBaCay screenbacay)
    {
        super();
        this.cay = screenbacay;
    }

    @Override
    public void run()
    {
        ScreenBaCay.getHandler(cay).sendEmptyMessage(17);
    }
}
