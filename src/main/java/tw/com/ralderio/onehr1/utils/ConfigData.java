/*
 * Read-only holder for a nested configuration. It holds a version string and per-platform lists of
 * project entries, each with act records of three int codes. A spec adds ctrls and ids as lists of
 * string maps, plus msgs that pair an int id with content text.
 */
package tw.com.ralderio.onehr1.utils;

import java.util.ArrayList;
import java.util.HashMap;

public class ConfigData {
    private String ver;
    private appConfig AppConfig;
    private Spec spec;

    public String getVer() {
        return ver;
    }

    public appConfig getAppConfig() {
        return AppConfig;
    }

    public Spec getSpec() {
        return spec;
    }

    /**
     * The nested types are non-static inner classes, so each instance needs an enclosing
     * ConfigData to be created.
     */
    public class appConfig {
        private ArrayList<OsConfig> Android;
        private ArrayList<OsConfig> iOS;

        /**
         * Getters return the stored lists themselves, so changes a caller makes to them show up
         * here; a field that was never set returns null.
         */
        public ArrayList<OsConfig> getAndroid() {
            return Android;
        }

        public ArrayList<OsConfig> getiOS() {
            return iOS;
        }
    }

    public class OsConfig {
        private String prj;
        private ArrayList<act> acts;

        public ArrayList<act> getActs() {
            return acts;
        }

        public String getPrj() {
            return prj;
        }
    }

    public class act {
        private int id;
        private int ctrl;
        private int msg;

        public int getId() {
            return id;
        }

        public int getCtrl() {
            return ctrl;
        }

        public int getMsg() {
            return msg;
        }
    }

    public class Spec {
        private ArrayList<HashMap<String, String>> ctrls;
        private ArrayList<HashMap<String, String>> ids;
        private ArrayList<Msg> msgs;

        public ArrayList<HashMap<String, String>> getCtrls() {
            return ctrls;
        }

        public ArrayList<HashMap<String, String>> getIds() {
            return ids;
        }

        public ArrayList<Msg> getMsgs() {
            return msgs;
        }
    }

    public class Msg {
        private int id;
        private String content;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }
    }
}
