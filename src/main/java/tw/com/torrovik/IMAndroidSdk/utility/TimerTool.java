/*
 * Reports an elapsed-seconds count to a listener once per second on the main looper and records
 * the wall-clock start and stop times. start resets the count and begins ticking; stop cancels the
 * pending tick.
 */
package tw.com.torrovik.IMAndroidSdk.utility;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts the seconds from start to stop on the main thread; start and end are wall-clock milliseconds.
 */
public class TimerTool
{
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final OnTimerCounterListener mListener;
    private long mStartTime;
    private long mEndTime;
    private long mCounter;

    private final Runnable mTick = new Runnable()
    {
        @Override
        public void run()
        {
            // Reports the count and then increments it, so the first report is 0 and the next is 1
            // about a second later.
            mListener.onCounterChange(mCounter++);
            mHandler.postDelayed(this, 1000);
        }
    };

    public TimerTool(OnTimerCounterListener listener)
    {
        mListener = listener;
    }

    public void start()
    {
        mHandler.removeCallbacks(mTick);
        mStartTime = System.currentTimeMillis();
        mEndTime = 0;
        mCounter = 0;
        // The first tick runs at once on the calling thread; later ticks come from the main-thread
        // handler.
        mTick.run();
    }

    public void stop()
    {
        mHandler.removeCallbacks(mTick);
        if (mStartTime != 0) mEndTime = System.currentTimeMillis();
    }

    public long getStartTime()
    {
        return mStartTime;
    }

    public long getEndTime()
    {
        return mEndTime;
    }

    public interface OnTimerCounterListener
    {
        void onCounterChange(long counter);
    }
}
