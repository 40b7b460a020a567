package com.lannotor.xylophone;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotor.xylophone.basemodule.module.child.LoginModule;
import com.lannotor.xylophone.basemodule.network.Api;
import com.lannotor.xylophone.basemodule.network.ApiClient;
import com.lannotor.xylophone.basemodule.network.ParameterMap;
import com.lannotor.xylophone.basemodule.utils.sp.UserSP;
import com.lannotor.xylophone.enums.MainTab;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Steps of the course and practice tab tests: each tab shown by the main screen. */
abstract class TabTestSupport extends JobTestSupport {

    protected AppCompatActivity host;

    protected View openTab(MainTab tab) {
        MainActivity main = openMainTab(tab);
        host = main;
        return tabView(main, tab);
    }

    /** Signs in a student the backend has not seen: a code login opens the account. */
    protected void signInNewStudent() throws Exception {
        String phone = "13700137000";
        ApiClient.post(Api.SEND_CODE, ParameterMap.getCode(phone, 1), Object.class);
        LoginModule user = ApiClient.<LoginModule>post(Api.LOGIN,
                ParameterMap.getLogin(phone, backend.lastCode(phone, 1), 2, ""), LoginModule.class).t;
        UserSP.setToken(user.getToken());
        UserSP.setUserId(user.getUserId());
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row at position once the list shows it. */
    protected static View row(RecyclerView list, int position) {
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The day offset days from today in pattern, e.g. "MM-dd". */
    protected static String day(int offset, String pattern) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat(pattern, Locale.CHINA).format(day.getTime());
    }

    /** The time minutes from now, e.g. "HH:mm:ss". */
    protected static String time(int minutes, String pattern) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.MINUTE, minutes);
        return new SimpleDateFormat(pattern, Locale.CHINA).format(time.getTime());
    }

    protected static String weekday(int offset) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, offset);
        return "周" + "日一二三四五六".charAt(day.get(Calendar.DAY_OF_WEEK) - 1);
    }
}
