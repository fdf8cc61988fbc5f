/*
 * Holds one name/value string pair for an analytics event; ADManager passes several of them
 * together to SdkManager.LogEvent.
 */
package com.veldetix.game;

public class EventParam {
    private String ParamName;
    private String ParamValue;

    public EventParam(String name, String value) {
        ParamName = name;
        ParamValue = value;
    }

    public String getParamName() {
        return ParamName;
    }

    public void setParamName(String paramName) {
        this.ParamName = paramName;
    }

    public String getParamValue() {
        return ParamValue;
    }

    public void setParamValue(String paramValue) {
        this.ParamValue = paramValue;
    }

    /**
     * Quotes both values; for example, ad_format and Banner give EventParam{ParamName='ad_format',
     * ParamValue='Banner'}.
     */
    @Override
    public String toString() {
        return "EventParam{" +
                "ParamName='" + ParamName + '\'' +
                ", ParamValue='" + ParamValue + '\'' +
                '}';
    }
}
