/*
 * Fetches and activates Firebase Remote Config as soon as it is constructed. It then turns the
 * "AppConfig" parameter, a JSON string, into a ConfigData object with Gson and stores it in the
 * shared DataManager under SYSTEM_CONFIG. The listener hears OnSuccess only after that store. An
 * empty value, a parse error, a canceled task or a failed fetch each end in OnFailed. Callers can
 * therefore read the system config from DataManager once OnSuccess arrives.
 */
package tw.com.ralderio.onehr1.abtest;

import androidx.annotation.NonNull;

import com.lorderel.CustomLib.framework.BaseActivity;
import com.lorderel.CustomLib.framework.DataManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.utils.ConfigData;

public class RemoteConfigClient {

  private FirebaseRemoteConfig firebaseRemoteConfig;
  private BaseActivity baseActivity;

  private RemoteConfigListener listener;

  /**
   * 提供 RemoteConfig 回傳接口
   *
   */
  public interface RemoteConfigListener {
    /**
     * RemoteConfig 接口回傳：
     * 抓取伺服器端資料成功
     */
    void OnSuccess();

    /**
     * RemoteConfig 接口回傳：
     * 抓取伺服器端資料失敗
     */
    void OnFailed();
  }

  /**
   * 初始化 Remote Config
   *
   * @param baseActivity 基底 Activity
   * @param remoteConfigListener Firebase 伺服器端資料同步回傳的 callback
   */
  public RemoteConfigClient(BaseActivity baseActivity,
                            RemoteConfigListener remoteConfigListener) {
    this.baseActivity = baseActivity;

    // 設定 Google Firebase 的 RemoteConfig 初始化
    firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    // Remote values younger than 720 seconds (12 minutes) are served from the local cache instead
    // of a new network fetch.
    FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
        .setMinimumFetchIntervalInSeconds(720L)
        .build();
    firebaseRemoteConfig.setConfigSettingsAsync(configSettings);

    // The listener is set before the fetch starts because both completion callbacks call it.
    listener = remoteConfigListener;
    fetchRemoteConfig();
  }

  private void fetchRemoteConfig(){
    firebaseRemoteConfig.fetchAndActivate()
        .addOnCompleteListener(
            new OnCompleteListener<Boolean>() {
              @Override
              public void onComplete(@NonNull Task<Boolean > task) {
                if (task.isSuccessful()) {
                  // A key with no remote or default value comes back empty, which counts as a
                  // failure rather than storing an empty config.
                  if ((firebaseRemoteConfig.getString("AppConfig") != null) && (!firebaseRemoteConfig.getString("AppConfig").isEmpty())){
                    Type systemConfigType = new TypeToken<ConfigData>() {}.getType();
                    try {
                      // Malformed JSON makes Gson throw, so the catch below reports OnFailed and
                      // DataManager keeps whatever it held.
                      ConfigData configData = new Gson().fromJson(firebaseRemoteConfig.getString("AppConfig"), systemConfigType);
                      DataManager.getInstance(baseActivity).setData(DataManagerKey.SYSTEM_CONFIG, configData);
                      listener.OnSuccess();
                    } catch (Exception e) {
                      e.printStackTrace();
                      listener.OnFailed();
                    }
                  } else {
                    listener.OnFailed();
                  }
                } else if (task.isCanceled()) {
                  listener.OnFailed();
                }
              }
            })
        .addOnFailureListener(new OnFailureListener() {
          @Override
          public void onFailure(@NonNull Exception e) {
            e.printStackTrace();
            listener.OnFailed();
          }
        });
  }

}
