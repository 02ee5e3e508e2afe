package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.quanetor.danhbai.activity.ScreenProfile;

/**
 * Selects male. Sets both images and the screen's male flag to true, which the name save stores
 * as sex.
 */
public class ProfileMaleSelectListener implements View.OnClickListener {
    final ScreenProfile screen;
    final ImageView maleView;
    final ImageView femaleView;

    public ProfileMaleSelectListener(ScreenProfile screenProfile, ImageView maleView, ImageView femaleView) {
        this.screen = screenProfile;
        this.maleView = maleView;
        this.femaleView = femaleView;
    }

    @Override
    public void onClick(View v) {
        this.maleView.setImageResource(2130837715);
        this.femaleView.setImageResource(2130837714);
        ScreenProfile.setMale(this.screen, true);
    }
}
