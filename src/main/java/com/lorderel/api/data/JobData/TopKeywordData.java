/*
 * Gson model for a reply holding a message and a list of name/value pairs taken from the ParamName
 * and ParamVal keys. The constructor leaves params null, so callers must null-check getParams when
 * the reply has no Param key.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TopKeywordData extends ExtensionData implements Serializable {
    @SerializedName("msg")
    private String msg;
    @SerializedName("Param")
    private ArrayList<Param> params;

    public TopKeywordData() {
        super();
        msg = "";
        // Left null on purpose instead of an empty list; msg and each Param's strings default to
        // "".
        params = null;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<Param> getParams() {
        return params;
    }

    public static class Param implements Serializable {
        @SerializedName("ParamName")
        private String name;
        @SerializedName("ParamVal")
        private String value;

        public Param() {
            name = "";
            value = "";
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

}
