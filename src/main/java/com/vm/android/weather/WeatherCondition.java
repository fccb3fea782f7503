/*
 * Seven weather categories, each holding an id from ConditionIds. isPrecipitation covers Rain,
 * Storm, Snow and Sleet, and isClear covers Clear and Cloudy, so Overcast belongs to neither.
 */
package com.vm.android.weather;

public enum WeatherCondition {
	Clear(ConditionIds.clear), 
	Cloudy(ConditionIds.cloudy), 
	Overcast(ConditionIds.overcast), 
	Rain(ConditionIds.rain), 
	Storm(ConditionIds.storm), 
	Snow(ConditionIds.snow), 
	Sleet(ConditionIds.sleet);
	
    private int code;

    WeatherCondition(int code) {
        this.code = code;
    }

    public final boolean isPrecipitation() {
        return Rain.equals(this) || Storm.equals(this) || Snow.equals(this) || Sleet.equals(this);
    }

    public final boolean isClear() {
        return Clear.equals(this) || Cloudy.equals(this);
    }
}
