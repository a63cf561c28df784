package tw.com.ralderio.onehr1;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import tw.com.ralderio.onehr1.view.logo.LogoActivity;

public class App extends Application {
    /**
     * Starts at 0, equal to APP_STATUS_KILLED, until something assigns it.
     */
    public static int APP_STATUS;
    public static final int APP_STATUS_KILLED = 0;
    public static final int APP_STATUS_NORMAL = 1;

    public static void reInitApp(Context context){
        Intent intent = new Intent(context, LogoActivity.class);
        // Clears the old task so LogoActivity becomes its only screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
