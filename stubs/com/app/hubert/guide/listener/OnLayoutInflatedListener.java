// Stand-in for the NewbieGuide library (not served): given a page's inflated layout (Java, so lambdas may declare the controller nullable).
package com.app.hubert.guide.listener;

import android.view.View;
import com.app.hubert.guide.core.Controller;

public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
