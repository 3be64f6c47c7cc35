package com.vellavel.fresh.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellavel.fresh.R;

import static org.robolectric.Shadows.shadowOf;

/** What the home screens' tests read off the screen: a list's row, a view's text, the page a web screen loaded. */
final class Rows {

    private Rows() {
    }

    /** The row shown at this position of the list (an XRecyclerView counts its refresh header as 0). */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The web view that AgentWeb put into the screen's R.id.web. */
    static WebView web(Activity screen) {
        return (WebView) ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.web)).getChildAt(0)).getChildAt(0);
    }

    static String loadedUrl(Activity screen) {
        return shadowOf(web(screen)).getLastLoadedUrl();
    }
}
