/*
 * Background service that refreshes stored news on an hourly timer. Each tick stops the service if
 * AppStatus has nothing registered or the user allows neither Wi-Fi nor mobile data. Otherwise, on
 * an allowed network, it runs a chain of requests: homepage, all news, then the last opened
 * category. requestPhase, used by the timer thread and handleResponse, picks the request; each
 * handled response advances it and calls requestFeed again, and a phase past 3 sends nothing,
 * ending the chain.
 */
package com.galvalio.tribune.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.galvalio.tribune.R;
import com.galvalio.tribune.database.DatabaseHelper;
import com.galvalio.tribune.interfaces.ResponseListener;
import com.galvalio.tribune.model.News;
import com.galvalio.tribune.model.UserPreferences;
import com.galvalio.tribune.utils.ApiClient;
import com.galvalio.tribune.utils.AppStatus;
import com.galvalio.tribune.utils.CommonUtils;
import com.galvalio.tribune.utils.NewsParser;
import com.galvalio.tribune.utils.ResponseParser;

import com.google.gson.Gson;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class TimerService extends Service implements ResponseListener {

    private Timer timer = null;
    public long periodMillis;
    private int requestPhase = 1;

    DatabaseHelper database;

    public TimerService() {
        new Handler();
    }

    private void startTimer() {
        // 60 * 60 * 1000 = 3,600,000 ms, one hour between ticks.
        periodMillis = 60 * 60 * 1000;
        // Cancelling any earlier timer keeps a repeated call from leaving two timers running.
        if (timer != null)
            timer.cancel();


        timer = new Timer();
        // First tick after 2 seconds; at a fixed rate, ticks delayed by a long run are caught up
        // rather than skipped.
        timer.scheduleAtFixedRate(new RefreshTask(), 2000, periodMillis);
    }

    private class RefreshTask extends TimerTask {
        public void run() {
            try {
                Log.e("Service", "Work");
                if(!AppStatus.isRegistered()){
                    stopSelf();
                    return;
                }
                // Each tick restarts the chain from the homepage.
                requestPhase = 1;
                database = DatabaseHelper.getInstance(TimerService.this);
                boolean wifi, threeG;
                UserPreferences pref = UserPreferences.getInstance(TimerService.this);
                wifi = pref.getWifi() == 1;
                threeG = pref.getThreeG() == 1;

                if(!wifi && !threeG){
                    // cancel stops only this task; stopSelf leads to onDestroy, which cancels the
                    // whole timer.
                    cancel();
                    stopSelf();
                }else{
                    // Refresh only over a connection type the user allowed
                    int currentNetwork = CommonUtils.getNetworkType(TimerService.this);
                    // The network type is compared with the resource IDs themselves, not the
                    // integers they name, so getNetworkType must return those IDs.
                    if((wifi && currentNetwork == R.integer.wifi) || (threeG && currentNetwork == R.integer.mobile)) {
                        requestFeed();
                    }
                }
            }catch (Exception e){
                // Catching here keeps an exception from leaving run, which would end the Timer
                // thread and every later tick.
                e.printStackTrace();
            }
        }
    }

    // Phase 1 loads the homepage, 2 all news, 3 the last opened category
    void requestFeed(){
        try{
            if(requestPhase == 1){
                Object response = ApiClient.request("api/get_homepage?display=homepage",new JSONObject(),"",null,this);
                handleResponse(response);
            }else if(requestPhase == 2){
                Object response = ApiClient.request("api/get_homepage?display=all",new JSONObject(),"",null,this);
                handleResponse(response);
            }else if(requestPhase == 3){
                String screenName = (String)CommonUtils.getPreference(this, "screen_name", "");
                String endPoint = null;
                // Example: screen_name "sports" gives
                // api/core/get_category_posts?category_slug=sports&page=1; "Home" in any case, or
                // an empty name, sends nothing, so the chain stops here.
                if(screenName != null && !screenName.equalsIgnoreCase("Home") && !screenName.equalsIgnoreCase(""))
                    endPoint = "api/core/get_category_posts?category_slug=" + screenName + "&page=1";
                if(endPoint != null) {
                    Object response = ApiClient.request(endPoint, new JSONObject(), "", null, this);
                    handleResponse(response);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The response is turned into JSON text with Gson and parsed again. Only status "ok", in any
     * case, saves anything: a top_news key goes to NewsParser, posts are saved under the "menu_"
     * prefix when screen_name names a category, and a body with neither goes to ResponseParser.
     */
    void handleResponse(Object response){
        try{
            String data = new Gson().toJson(response);
            JSONObject jsonObject = new JSONObject(data);
            String status = jsonObject.getString("status");
            if(status.equalsIgnoreCase("ok") && jsonObject.has(getString(R.string.top_news))){
                if(jsonObject.has(getString(R.string.top_news)))
                    NewsParser.parseTopNews(jsonObject,this,database);
                else
                    NewsParser.parseNews(jsonObject,this,database);
            } else if (status.equalsIgnoreCase("ok") && !jsonObject.has(getString(R.string.top_news)) && !jsonObject.has("posts")) {
                new ResponseParser().parse(this,jsonObject);
            } else if(status.equalsIgnoreCase("ok") && jsonObject.has("posts")){
                JSONArray postsArray  = jsonObject.getJSONArray("posts");
                String screenName = (String)CommonUtils.getPreference(this, "screen_name", "");
                if(screenName != null && !screenName.equalsIgnoreCase("Home") && !screenName.equalsIgnoreCase("")) {
                    News.savePosts(getApplicationContext(), postsArray, screenName, "menu_", 0, true);
                }

            }




        }catch (Exception e){
            e.printStackTrace();
        }finally {
            // The finally block runs even when parsing fails, so a bad response still advances the
            // phase; after phase 3, requestFeed does nothing, ending the recursion.
            requestPhase += 1;
            requestFeed();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleResponse(response);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and runs only when started.
        return null;
    }

    @Override
    public void onCreate() {
        // A failure here is only logged, leaving the service running without a timer.
        try{
            database = DatabaseHelper.getInstance(this);
            startTimer();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        if (timer != null)
            timer.cancel();
        super.onDestroy();
        Log.e("Service","Stopping");
    }


}
