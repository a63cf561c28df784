package tw.com.ralderio.onehr1;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;

import com.mumble1111.newapi.VoipRepository;

import tw.com.ralderio.onehr1.apiRepository.AppAnalytics;
import tw.com.ralderio.onehr1.view.logo.LogoActivity;

/**
 * The application: holds the app status that LogoActivity sets and HomeActivity checks, and starts
 * Koin, the chat service and the environment config once per process (appOnCreateKt), and signs a logged-in
 * account in to the call service (appInitMumble).
 */
public class Recruit1111Application extends Application {
    /**
     * Starts at 0, equal to APP_STATUS_KILLED, until something assigns it.
     */
    public static int APP_STATUS;
    public static final int APP_STATUS_KILLED = 0;
    public static final int APP_STATUS_NORMAL = 1;

    private static Recruit1111Application instance;

    /**
     * The running application, set in onCreate; null before that.
     */
    public static Recruit1111Application getInstance() {
        return instance;
    }

    public static void reInitApp(Context context){
        Intent intent = new Intent(context, LogoActivity.class);
        // Clears the old task so LogoActivity becomes its only screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // appOnCreateKt starts Koin once per process; a test JVM makes a new application for each
        // test, so a Koin left from an earlier one is stopped first (nothing to stop on a device).
        GlobalContext.INSTANCE.stopKoin();
        RecruitApplicationKtKt.appOnCreateKt(this);
        RecruitApplicationKtKt.appInitMumble(this, KoinJavaComponent.inject(VoipRepository.class));
        AppAnalytics.INSTANCE.init(this);
    }
}
