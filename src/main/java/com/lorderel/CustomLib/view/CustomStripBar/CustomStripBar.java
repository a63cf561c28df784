/*
 * Draws percentage charts on a canvas in a layout chosen by the draw field: a vertical bar chart
 * (1), stacked horizontal progress rows (2 and 4), a strip drawn at one fixed position (5), or
 * grouped horizontal bars for items with several values (any other mode, set to 3 by
 * onDrawStripPluralBar). Callers pass data through onDrawStripBar or onDrawStripPluralBar, which
 * store the list, set the mode, size the view with RelativeLayout parameters and invalidate;
 * onDraw reads that stored state on every redraw. onDrawStripBar also records the highest
 * percentage in greenRect, and items equal to it get the highlight color. Until either entry point
 * runs, mode 0 with no plural list draws nothing.
 */
package com.lorderel.CustomLib.view.CustomStripBar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.lorderel.CustomLib.R;

import java.util.ArrayList;

public class CustomStripBar  extends View {

    private Context mContext;
    private ArrayList<CustomRangeData> dataArrayList;
    private ArrayList<CustomRangePluralData> mDataArrayList;
    /**
     * Selects the onDraw branch: modes 1, 2, 4 and 5 read dataArrayList, and every other value
     * reads mDataArrayList.
     */
    private int draw = 0;
    /**
     * Starts at 0 and is only ever raised by onDrawStripBar, so it holds the largest percentage
     * passed in any call so far; every item equal to it is highlighted, ties included.
     */
    int greenRect = 0;
    /**
     * Reloaded from resources at the start of each onDraw and applied by drawLine.
     */
    private int lineColor;



    public CustomStripBar(Context context) {
        super(context);
        mContext = context;
    }

    public CustomStripBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public CustomStripBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Scales by display density; for example, 15 dp at density 2.0 gives 30 px.
     */
    public static float convertDpToPixel(float dp, Context context){
        return dp * CustomStripBar.getDensity(context);
    }
    public static float getDensity(Context context){
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.density;
    }

    /**
     * Draws a vertical line from the top edge down to startY in lineColor; it overwrites the
     * paint's color, so callers set their color again afterwards.
     */
    private void drawLine(Canvas canvas,float lineX,float startY,Paint paint){
        paint.setColor(lineColor);
        canvas.drawLine(lineX, 0, lineX , startY, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int ViewHeight=getMeasuredHeight();
        int ViewWidth=getMeasuredWidth();
        lineColor=mContext.getResources().getColor(R.color.pressed_gray);
        if(draw==1) {
            Paint p = new Paint();
            p.setColor(lineColor);
            p.setStrokeWidth(2);
            p.setTextSize(30);
            // The left margin fits the widest Y label, "100%" at text size 30, plus 20 px; the X
            // axis sits 60 px above the bottom to leave a row for titles.
            float spStartPoint = p.measureText("100%") + 20;
            float spLinePoint = ViewHeight - 60;

            //Y軸
            canvas.drawLine(spStartPoint, 0, spStartPoint, spLinePoint, p);

            //X軸
            canvas.drawLine(spStartPoint, spLinePoint, ViewWidth, spLinePoint, p);

            // In the loop, sp is pixels per percent over the lower five sixths of the plot, which
            // leaves the top sixth as headroom. For example, ViewHeight 660 gives spLinePoint 600
            // and sp 5, so a 40% bar runs from y 600 up to (100-40)*5+100 = 400.
            p.setTextSize(40);
            p.setTextAlign(Paint.Align.CENTER);


            //資料量
            for (int i = 0; i < dataArrayList.size(); i++) {

                //切割剩下的長度
                float sp = ((spLinePoint - (float)(spLinePoint / 6.0)) / (float)100.0);

                //切割過後剩的+剩餘的距離*剩餘的百分比
                float drawLineHigh = (100-dataArrayList.get(i).getPerset()) * sp + spLinePoint / (float)6.0;
                // Items matching the highest percentage use button_color for title, bar and value;
                // others use grays.
                if(dataArrayList.get(i).getPerset()==greenRect){
                    p.setColor(mContext.getResources().getColor(R.color.button_color));
                }else {
                    p.setColor(mContext.getResources().getColor(R.color.gray));
                }
                // Titles are centered in the i-th of n equal slots across the plot width, with the
                // baseline 20 px above the bottom, below the axis; a 600 px plot with 2 items
                // centers them at 150 and 450.
                canvas.drawText(dataArrayList.get(i).getTitle(), (ViewWidth - spStartPoint) / (float)(dataArrayList.size() * 2) * (i*2+1)+spStartPoint, ViewHeight-20, p);
                if(dataArrayList.get(i).getPerset()==greenRect){
                    p.setColor(mContext.getResources().getColor(R.color.button_color));
                }else {
                    p.setColor(mContext.getResources().getColor(R.color.normal_gray));
                }

                // The bar fills the middle four sixths of its slot, from the axis up to
                // drawLineHigh; with a 600 px plot and 2 items, item 0 spans x 50 to 250 and item
                // 1 spans x 350 to 550.
                canvas.drawRect((ViewWidth - spStartPoint)/(float)(dataArrayList.size() * 6) * (i*6+1)+spStartPoint, spLinePoint, (ViewWidth - spStartPoint)/(float)(dataArrayList.size() * 6) * (i*6+5)+spStartPoint, drawLineHigh, p);
                if(dataArrayList.get(i).getPerset()==greenRect){
                    p.setColor(mContext.getResources().getColor(R.color.white));
                }else {
                    p.setColor(mContext.getResources().getColor(R.color.gray));
                }
                // The value label sits 40 px below the bar top, inside the bar, and is clamped to
                // the axis so a short bar's label stays above the title row.
                float drawScoreHigh = (drawLineHigh + 40);
                if (drawScoreHigh >= spLinePoint) {
                    drawScoreHigh = spLinePoint;
                }
                canvas.drawText(dataArrayList.get(i).getPerset()+dataArrayList.get(i).getUnit(), (ViewWidth - spStartPoint) / (float)(dataArrayList.size() * 2) * (i*2+1)+spStartPoint, drawScoreHigh, p);
                if (dataArrayList.get(i).isMe()) {
                    // The bubble is placed 40 px left of the slot center and 100 px above the
                    // value label.
                    Bitmap mBMyScore = BitmapFactory.decodeResource(getResources(), R.drawable.icon_me_bubble);
                    canvas.drawBitmap(mBMyScore, (ViewWidth - spStartPoint) / (float) (dataArrayList.size() * 2) * (i * 2 + 1) + spStartPoint - 40, drawScoreHigh - 100, p);
                }

            }

            p.setTextAlign(Paint.Align.RIGHT);
            p.setColor(mContext.getResources().getColor(R.color.gray));
            p.setTextSize(30);


            // Half the label size is added to each gridline's y so each Y label sits roughly
            // centered on its line.
            float textSizeoffsetY =  p.getTextSize()/	2;
            canvas.drawText("0%", spStartPoint-20, spLinePoint, p);
            // (int)spLinePoint/6 truncates before multiplying, so the labels step in whole pixels
            // through the same sixths as the bars: with spLinePoint 600, 20% sits at y 500, which
            // matches a 20% bar top of 80*5+100.
            canvas.drawText("20%", spStartPoint-20, (int)spLinePoint/6*5 +textSizeoffsetY, p);
            canvas.drawText("40%", spStartPoint-20, (int)spLinePoint/6*4 +textSizeoffsetY, p);
            canvas.drawText("60%", spStartPoint-20, (int)spLinePoint/6*3 +textSizeoffsetY, p);
            canvas.drawText("80%", spStartPoint-20, (int)spLinePoint/6*2 +textSizeoffsetY, p);
            canvas.drawText("100%", spStartPoint-20, (int)spLinePoint/6*1 +textSizeoffsetY, p);
        }else if (draw == 2) {
            Paint p = new Paint();
            // This return guards the ViewHeight/size integer divisions below, which would throw on
            // zero.
            if (dataArrayList.isEmpty()) {
                return;
            }
            // Each of the n rows gets ViewHeight/n px, and a third of that serves as both text
            // size and track thickness, with integer truncation; at the n*120 height that
            // onDrawStripBar requests, this is 40 px.
            float drawTextHigh = ViewHeight/dataArrayList.size()/3;
            p.setTextSize(drawTextHigh);
            int textSizeoffsetY =  (int)p.getTextSize()/	2;
            for(int i=0;i<dataArrayList.size();i++) {
                // t is the text baseline, one text height below the row top; the track lies just
                // below it, from t plus half the text size. For row 1 of 120 px rows, t is 160 and
                // the track spans 180 to 220.
                float t = (ViewHeight/dataArrayList.size()*i+drawTextHigh);
                if(dataArrayList.get(i).getPerset()==greenRect){
                    p.setColor(mContext.getResources().getColor(R.color.button_color));
                }else {
                    p.setColor(mContext.getResources().getColor(R.color.gray));
                }
                canvas.drawText(dataArrayList.get(i).getTitle()+"："+dataArrayList.get(i).getPerset()+dataArrayList.get(i).getUnit(), 20, t, p);
                if (dataArrayList.get(i).isMe()) {
                    Bitmap mBMyScore = BitmapFactory.decodeResource(getResources(), R.drawable.icon_me);
                    // The icon goes 40 px right of the measured text, with its top at the row top.
                    canvas.drawBitmap(mBMyScore, p.measureText(dataArrayList.get(i).getTitle()+"："+dataArrayList.get(i).getPerset()+dataArrayList.get(i).getUnit()) + 40, t - drawTextHigh, p);
                }
                RectF outerRectFVac = new RectF(20, t + textSizeoffsetY, ViewWidth-20, t + drawTextHigh + textSizeoffsetY);
                p.setColor(mContext.getResources().getColor(R.color.sub_line_sec_gray));
                canvas.drawRoundRect(outerRectFVac, 20, 20, p);
                // The fill starts at x 20 and covers the given percent of ViewWidth-40, so 100%
                // ends at ViewWidth-20, flush with the track.
                RectF RectFVac = new RectF(20, t + textSizeoffsetY, (dataArrayList.get(i).getPerset() * (float)((ViewWidth-40)/(float)100)) + 20, t + drawTextHigh + textSizeoffsetY);
                if(dataArrayList.get(i).getPerset()==greenRect){
                    p.setColor(mContext.getResources().getColor(R.color.button_color));
                }else {
                    p.setColor(mContext.getResources().getColor(R.color.gray_lite_gray));
                }
                canvas.drawRoundRect(RectFVac, 20, 20, p);
            }
        }else if(draw == 4) {
            Paint p = new Paint();
            for (int i = 0; i < dataArrayList.size(); i++) {
                // Rows are 80 px apart (120i-40i), matching the n*80 height set by onDrawStripBar;
                // each track is 50 px tall.
                int overHeight = i*120 - i*40;
                RectF outerRectFVac = new RectF(0, overHeight, ViewWidth, overHeight + 50);
                p.setColor(mContext.getResources().getColor(R.color.sub_line_sec_gray));
                canvas.drawRoundRect(outerRectFVac, 20, 20, p);
                // The fill starts at 0 but adds 20 px, so 100% ends at ViewWidth-20 and 0% would
                // still be a 20 px stub.
                RectF RectFVac = new RectF(0, overHeight, (dataArrayList.get(i).getPerset() * (float)((ViewWidth-40)/(float)100)) + 20, overHeight + 50);
                if(dataArrayList.get(i).getPerset()==greenRect){
                    p.setColor(mContext.getResources().getColor(R.color.button_color));
                }else {
                    p.setColor(mContext.getResources().getColor(R.color.pressed_gray));
                }
                // At 0% no fill is drawn, so the stub never appears.
                if(dataArrayList.get(i).getPerset()!=0){
                    canvas.drawRoundRect(RectFVac, 20, 20, p);
                }
                if(dataArrayList.get(i).getPerset()==greenRect){
                    p.setColor(mContext.getResources().getColor(R.color.company_name_color));
                }else {
                    p.setColor(mContext.getResources().getColor(R.color.gray_text));
                }
                p.setTextSize(40);

                // The text baseline sits 40 px into the 50 px track, drawn over both rectangles.
                canvas.drawText(dataArrayList.get(i).getTitle()+"："+dataArrayList.get(i).getPerset()+dataArrayList.get(i).getUnit(), 20, overHeight+40, p);
            }
        }else if(draw == 5){
            Paint p = new Paint();
            for (int i = 0; i < dataArrayList.size(); i++) {
                // The track is 15 dp tall for a title equal to the literal compared here, and 14
                // dp otherwise.
                float overHeightItem = dataArrayList.get(i).getTitle().equals("我的分數")?convertDpToPixel(15,getContext()):convertDpToPixel(14,getContext());
                // Fixed at 0, so every item is drawn at the same top position and later items
                // paint over earlier ones; onDrawStripBar sets the view to 19 dp for this mode.
                int overHeight = 0;
                RectF outerRectFVac = new RectF(0, overHeight, ViewWidth, overHeight + overHeightItem);
                if(dataArrayList.get(i).getTitle().equals("我的分數")) {
                    p.setColor(mContext.getResources().getColor(R.color.secondary_blue));
                }else {
                    p.setColor(mContext.getResources().getColor(R.color.sub_line_sec_gray));
                }
                canvas.drawRoundRect(outerRectFVac, 20, 20, p);
                // The fill spans the given percent of the full width with no margin; 50 fills
                // exactly half.
                RectF RectFVac = new RectF(0, overHeight, dataArrayList.get(i).getPerset() * (ViewWidth/(float)100), overHeight + overHeightItem);


                if(dataArrayList.get(i).getTitle().equals("自己")){
                    p.setColor(mContext.getResources().getColor(R.color.button_color));
                } else if(dataArrayList.get(i).getTitle().equals("我的分數")) {
                    p.setColor(mContext.getResources().getColor(R.color.button_color));
                }else {
                    p.setColor(mContext.getResources().getColor(R.color.radar_purple));
                }
                // As in mode 4, a 0% fill is skipped.
                if(dataArrayList.get(i).getPerset()!=0){
                    canvas.drawRoundRect(RectFVac, 20, 20, p);
                }
                p.setColor(mContext.getResources().getColor(R.color.company_name_color));
                p.setTextSize(convertDpToPixel(10,getContext()));

                // The text starts 5 dp in, and its baseline equals the text size, so it sits at
                // the top of the track.
                canvas.drawText(dataArrayList.get(i).getTitle()+"："+dataArrayList.get(i).getPerset()+dataArrayList.get(i).getUnit(),
                        convertDpToPixel(5,getContext()), p.getTextSize(), p);
            }
        }else {
            Paint p = new Paint();
            p.setStrokeWidth(2);
            p.setTextSize(40);
            float spStartPoint,spLinePoint;
            // This branch draws only when the plural list is non-null and non-empty.
            if(mDataArrayList!=null && mDataArrayList.size()>0) {

                // The longest title by character count, measured at text size 40, sets the left
                // margin.
                String maxSize=mDataArrayList.get(0).getTitle();
                for(int i=0;i<mDataArrayList.size();i++){
                    if(maxSize.length() < mDataArrayList.get(i).getTitle().length())
                        maxSize = mDataArrayList.get(i).getTitle();
                }
                spStartPoint = p.measureText(maxSize) + 20;
                // The plot is split into fifths; the gridlines at one to four fifths mark 20% to
                // 80%.
                float splitLineWidth = (ViewWidth-spStartPoint)/(float)5;
                spLinePoint = ViewHeight - 50;

                drawLine(canvas,spStartPoint + splitLineWidth*1 , spLinePoint , p);
                drawLine(canvas,spStartPoint + splitLineWidth*2 , spLinePoint , p);
                drawLine(canvas,spStartPoint + splitLineWidth*3 , spLinePoint , p);
                drawLine(canvas,spStartPoint + splitLineWidth*4 , spLinePoint , p);

                p.setTextAlign(Paint.Align.RIGHT);
                // Each item takes four BarHeight bands, three bars then a gap; spLinePoint 400
                // with 2 items gives BarHeight 50, so item 1's bars fill y 200-250, 250-300 and
                // 300-350.
                int BarHeight = (int) (spLinePoint / (float)(mDataArrayList.size() * 4));
                for (int i = 0; i < mDataArrayList.size(); i++) {

                    p.setColor(mContext.getResources().getColor(R.color.gray));

                    // Titles are right-aligned left of the plot, with the baseline at the end of
                    // the item's second band.
                    canvas.drawText(mDataArrayList.get(i).getTitle() , spStartPoint-20, BarHeight * (i * 4 + 2),p);

                    // At most three values are drawn, one per band, each length being the plot
                    // width divided by 100 times the value; extra values are ignored.
                    if(mDataArrayList.get(i).getPerset()!=null) {
                        if (mDataArrayList.get(i).getPerset().size() > 0) {
                            p.setColor(mContext.getResources().getColor(R.color.button_color));
                            canvas.drawRect(spStartPoint, BarHeight * (i * 4), spStartPoint + ((ViewWidth - spStartPoint) / 100 * (mDataArrayList.get(i).getPerset().get(0))), (BarHeight * (i * 4 )+BarHeight), p);
                        }
                        if (mDataArrayList.get(i).getPerset().size() > 1) {
                            p.setColor(mContext.getResources().getColor(R.color.score_color));
                            canvas.drawRect(spStartPoint, BarHeight * (i * 4 )+BarHeight, spStartPoint + ((ViewWidth - spStartPoint) / 100 * (mDataArrayList.get(i).getPerset().get(1))), BarHeight * (i * 4 + 2), p);
                        }
                        if (mDataArrayList.get(i).getPerset().size() > 2) {
                            p.setColor(mContext.getResources().getColor(R.color.pressed_gray));
                            canvas.drawRect(spStartPoint, BarHeight * (i * 4 + 2), spStartPoint + ((ViewWidth - spStartPoint) / 100 * (mDataArrayList.get(i).getPerset().get(2))), BarHeight * (i * 4 + 3), p);
                        }
                    }
                }


                //Y軸
                drawLine(canvas,spStartPoint,spLinePoint,p);

                //X軸
                canvas.drawLine(spStartPoint, spLinePoint, ViewWidth, spLinePoint, p);

                //0%的位置
                p.setTextSize(30);
                p.setColor(mContext.getResources().getColor(R.color.score_color));
                // "0%" is left-aligned at the Y axis because the offset term evaluates to 0, the
                // middle labels are centered on their gridlines, and "100%" is right-aligned at
                // the right edge so it stays inside the view.
                p.setTextAlign(Paint.Align.LEFT);
                canvas.drawText("0%", spStartPoint + (((splitLineWidth*0)+splitLineWidth*0)/2), ViewHeight, p);
                p.setTextAlign(Paint.Align.CENTER);
                canvas.drawText("20%", spStartPoint + splitLineWidth*1 , ViewHeight, p);
                canvas.drawText("40%", spStartPoint + splitLineWidth*2 , ViewHeight, p);
                canvas.drawText("60%", spStartPoint + splitLineWidth*3 , ViewHeight, p);
                canvas.drawText("80%", spStartPoint + splitLineWidth*4 , ViewHeight, p);
                p.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText("100%", spStartPoint + splitLineWidth*5 , ViewHeight, p);
            }
        }
    }

    public void onDrawStripBar( ArrayList<CustomRangeData> mList , int picV){
        // This sets the mode and single-value list that onDraw will read.
        draw = picV;
        dataArrayList= mList;

        // This scan raises greenRect to the largest percentage in the list.
        for (int i = 0; i < dataArrayList.size(); i++) {
            if (greenRect < dataArrayList.get(i).getPerset()) {
                greenRect = dataArrayList.get(i).getPerset();
            }
        }

        // Modes 2, 4 and 5 size the height to fit their rows: n*120 px, n*80 px and 19 dp; mode 1
        // keeps the current layout.
        if(draw==2){
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, mList.size()*120);
            setLayoutParams(params);
        }
        if(draw==4){
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, mList.size()*80);
            setLayoutParams(params);
        }
        if(draw == 5){
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,(int)convertDpToPixel(19,getContext()));
            setLayoutParams(params);
        }

        // invalidate schedules onDraw with the new state.
        invalidate();
    }

    public void onDrawStripPluralBar(ArrayList<CustomRangePluralData> mList, int picHeight) {
        // Mode 3 matches none of the single-list branches, so onDraw takes the grouped-bar path.
        draw=3;
        mDataArrayList = mList;

        // The height comes straight from picHeight in pixels; BarHeight is derived from it minus
        // the 50 px label row.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, picHeight);
        setLayoutParams(params);
        invalidate();
    }
}
