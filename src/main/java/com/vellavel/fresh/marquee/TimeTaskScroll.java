/*
 * Scrolls a ListView one pixel per timer tick. run executes on the Timer's thread and only posts a
 * message. The handler is bound to the Looper of the thread that constructed this task, and it
 * performs smoothScrollBy(1, 0) on that thread. cancel drops any pending messages before
 * cancelling the task.
 */
package com.vellavel.fresh.marquee;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import java.util.TimerTask;

public class TimeTaskScroll extends TimerTask {
    private ListView listView;

    public TimeTaskScroll(ListView listView) {
        this.listView = listView;
    }

    //用Handler来制造一个消息发送
    private Handler handler = new Handler() {
        //监听消息发送处用smoothScrollBy()的方法来制造滚动事件，
        //每次滚动1个像素点
        @Override
        public void handleMessage(Message msg) {
            listView.smoothScrollBy(1, 0);
        }
    };

    //重写Runable()类的run()方法，方法里仅仅需要制造一个消息给handler就可以了
    @Override
    public void run() {
        handler.sendMessage(handler.obtainMessage());
    }

    @Override
    public boolean cancel() {
        handler.removeCallbacksAndMessages(null);
        return super.cancel();
    }
}
