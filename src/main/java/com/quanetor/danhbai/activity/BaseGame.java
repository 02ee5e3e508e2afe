package com.quanetor.danhbai.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import com.quanetor.danhbai.MyApplication;
import com.quanetor.danhbai.MyPreference;
import com.quanetor.danhbai.R;
import com.quanetor.danhbai.database.DatabaseDAO;
import com.quanetor.danhbai.interfaces.DefinePlayer;
import com.quanetor.danhbai.manager.ManagerDialog;
import com.quanetor.danhbai.model.UserTable;
import com.quanetor.danhbai.object.User;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Locale;

import unnamed.InterstitialAdListener;

/**
 * Lớp cơ sở cho các màn hình trong game.
 * Chứa các phương thức chung như: thiết lập ngôn ngữ, hiển thị quảng cáo,
 * đánh giá ứng dụng, theo dõi sự kiện (Google Analytics), và thưởng tiền.
 */
public class BaseGame extends Activity implements DefinePlayer {

    // Cơ sở dữ liệu
    public DatabaseDAO database;

    // ID người dùng hiện tại
    public long userId = 0l;

    // Tên người dùng hiện tại
    public String userName = "Joker";

    /**
     * Khởi tạo màn hình:
     * - Thiết lập ngôn ngữ theo cài đặt đã lưu.
     * - Khởi tạo cơ sở dữ liệu.
     * - Lấy thông tin người dùng (ID, tên).
     * - Xác minh tên gói ứng dụng hợp lệ, nếu không thì thoát.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The saved language is applied before subclasses inflate layouts, so their strings
        // resolve in it. It also becomes the JVM default locale, which String.format calls without
        // an explicit locale then use.
        super.onCreate(savedInstanceState);
        String language = MyPreference.getLanguage(getApplicationContext());
        Locale myLocale = new Locale(language);//Set Selected Locale
        Locale.setDefault(myLocale);//set new locale as default
        Configuration config = new Configuration();//get Configuration
        config.locale = myLocale;//set config locale as selected locale
        getBaseContext().getResources().updateConfiguration(config, getBaseContext()
                .getResources().getDisplayMetrics());//Update the config
        database = DatabaseDAO.getInstance(getApplicationContext());
        userId = MyPreference.getUserID(getApplicationContext());
        userName = MyPreference.getUserName(getApplicationContext());
        // Any other package name finishes the activity. finish() does not return early, so the
        // rest of this method and of subclass onCreate still runs.
        if (!this.getPackageName().equals("com.quanetor.danhbai")) {
            finish();
        }

    }

    /**
     * Hiển thị quảng cáo xen kẽ nếu đã qua 3 lần bắt đầu ván mới.
     * Reset bộ đếm sau khi hiển thị.
     */
    void showAd() {
        //Count ads
        int countAds = MyPreference.getCountAdsNewGame(getApplicationContext());
        // The counter is kept in preferences, so it survives restarts. Example: a stored 2 becomes
        // 3, the popup is requested, and the counter goes back to 0. Every third call shows an ad.
        MyPreference.setCountAdsNewGame(getApplicationContext(), countAds + 1);
        if (MyPreference.getCountAdsNewGame(getApplicationContext()) >= 3) {
            showPopup();
            MyPreference.setCountAdsNewGame(getApplicationContext(), 0);
        }

    }
    /**
     * Hiển thị popup quảng cáo xen kẽ (AdMob Interstitial).
     * Sử dụng {@link InterstitialAdListener} để xử lý gọi lại sự kiện.
     */
    /**
     * Show popup quảng cáo
     */
    public void showPopup() {
        // sử dụng quảng cáo xen kẽ
        // Create the interstitial.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("CA656B2A746E07405BC324B0D9BF590F")
                .build();
        // Hiển thị quảng cáo xen kẽ
        // Prepare the interstitial ad
        final InterstitialAd interstitial = new InterstitialAd(this);
        // Each call builds and loads a new interstitial. This method calls no show method itself.
        interstitial.setAdUnitId(getString(R.string.AD_UNIT_ID_INTERSTITIAL));
        // Begin loading your interstitial.
        interstitial.loadAd(adRequest);

        // Set the AdListener.
        interstitial.setAdListener(new InterstitialAdListener(BaseGame.this,interstitial));
    }

    /**
     * Kiểm tra điều kiện và hiển thị dialog yêu cầu đánh giá ứng dụng.
     * Nếu không đủ điều kiện, hiển thị quảng cáo xen kẽ khi quay về.
     */
    void rateGame() {
        // The prompt appears only when the user has neither rated nor chosen "not now" and has at
        // least 10 recorded uses. Every other call counts toward an ad instead.
        if (MyPreference.getRateNow(getApplicationContext()) == false && MyPreference.getNotNow(getApplicationContext()) == false && MyPreference.getTimesUse(getApplicationContext()) >= 10) {
            String question = getString(R.string.text_like_game);
            // From 15 uses on, the question embeds the use count through a format string.
            if (MyPreference.getTimesUse(getApplicationContext()) >= 15) {
                question = String.format(getString(R.string.text_like_game_times), MyPreference.getTimesUse(getApplicationContext()));
            }
            ManagerDialog.rateGame(BaseGame.this, question);
        } else {
            // This counter is separate from the new-game counter in showAd. Here every second
            // fall-through shows an ad: 1 gives no ad, 2 gives an ad and a reset to 0.
            int countAds = MyPreference.getCountAdsBackGame(getApplicationContext());
            MyPreference.setCountAdsBackGame(getApplicationContext(), countAds + 1);
            if (MyPreference.getCountAdsBackGame(getApplicationContext()) >= 2) {
                showPopup();
                MyPreference.setCountAdsBackGame(getApplicationContext(), 0);
            }
        }

    }
    /**
     * Tính năng Robin Hood: cứu trợ người nghèo.
     * Mỗi người chơi khác (không phải người dùng hiện tại) có số dư dưới 10x tiền cược
     * được cộng thêm 100x tiền cược.
     */
    /**
     * Rubin Hood function: Save poor man
     */
    void rubinHoodFunction(User[] players) {
        //cuu ho ne che, luc dau moi choi
        for (User u : players) {
            // The threshold and the top-up both scale with the saved bet. With a bet of 1,000, a
            // player below 10,000 receives 100,000. The current user is never topped up, and each
            // top-up is written to the database at once.
            if (u.getBalance() < MyPreference.getAmount(getApplicationContext()) * 10) {
                if (userId != u.getId()) {
                    u.setBalance(u.getBalance() + MyPreference.getAmount(getApplicationContext()) * 100);
                    UserTable.updateMoneyRoulette(database, u.getBalance(), u.getId());
                }
            }
        }
    }

    /**
     * Ghi nhận lượt truy cập màn hình vào Google Analytics.
     *
     * @param name tên màn hình cần ghi nhận
     */
    void trackScreen(String name) {
        // analytic

        Tracker t = ((MyApplication) getApplication()).getDefaultTracker();
        // Set screen name.
        // Where path is a String representing the screen name.
        t.setScreenName(name);

        // Send a screen view.
        t.send(new HitBuilders.ScreenViewBuilder().build());

    }

    /**
     * Ghi nhận sự kiện (event) vào Google Analytics.
     *
     * @param category loại sự kiện
     * @param action   hành động thực hiện
     */
    public void trackEvent(String category,String action){
        // The cast requires the application class to be MyApplication.
        Tracker t = ((MyApplication) getApplication()).getDefaultTracker();
        t.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).build());


    }

}
