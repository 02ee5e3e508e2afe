/*
 * Long-click listener for ScreenLicense that does nothing except return true, which reports each
 * long press as consumed.
 */
package unnamed;

import android.view.View;

import com.quanetor.danhbai.activity.ScreenLicense;

public class LicenseLongClickListener implements View.OnLongClickListener
{
    final ScreenLicense license;

    public LicenseLongClickListener(ScreenLicense license)
    {
        super();
        this.license = license;
    }

    @Override
    public boolean onLongClick(View v)
    {
        return true;
    }
}
