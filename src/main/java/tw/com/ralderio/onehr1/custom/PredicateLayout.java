/*
 * Flow layout that places visible children left to right and wraps to a new row when the next
 * child would pass the width. It centres every row except the last horizontally. Each child's
 * LayoutParams.width is read as the gap after that child, not as its width. onMeasure must run
 * before onLayout, because it stores each finished row's height in lineHeightList, and onLayout
 * walks the same wrap rule to advance y by those heights.
 */
package tw.com.ralderio.onehr1.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class PredicateLayout extends ViewGroup {

    private static final String TAG = "PredicateLayout";
    /**
     * One entry per wrap, filled by onMeasure and read in the same order by onLayout.
     */
    private ArrayList<Integer> lineHeightList = new ArrayList<>();

    private int line_height;

    public PredicateLayout(Context context) {
        super(context);
    }

    public PredicateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    // override the method on purpose
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Accepting any non-null params keeps whatever params a child brings, so their width field
        // stays in use as the gap.
        return p != null;
    }

    // override the method on purpose
    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without params get a 1 px gap.
        return new ViewGroup.LayoutParams(1, 1);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();

        int width = r - l;

        int x = getPaddingLeft();
        int y = getPaddingTop();

        ArrayList<Integer> rowCenterdiffList = new ArrayList<>();

        /**
         * 第一次遍历，算出置中所需的水平偏移
         */
        for (int i = 0; i < count; i++) {
            View child = this.getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            int childw = child.getMeasuredWidth();

            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (x + childw > width) {
                // Centres the finished row. Example: width 300, no padding, children 100 wide with
                // gap 10: x is 220 when the third child wraps, so the offset is (300 - 220 + 10) /
                // 2 = 45, which centres the 210 px row. The wrapping child's gap stands in for the
                // trailing gap of the row's last child.
                rowCenterdiffList.add((width - x + lp.width) / 2);
                x = getPaddingLeft();
            }
            x += childw + lp.width;
        }
        // The last row is never finished, so like a single row it gets no offset.
        rowCenterdiffList.add(0);

        x = getPaddingLeft();
        y = getPaddingTop();

        /**
         * 第二次摆设，逐行排列子View并加上水平偏移
         */
        int line_number = 0;
        for (int i = 0; i < count; i++) {
            View child = this.getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            int childw = child.getMeasuredWidth();
            int childh = child.getMeasuredHeight();

            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (x + childw > width) {
                x = getPaddingLeft();
                // Each wrap consumes the next height stored by onMeasure, so both passes must wrap
                // at the same children.
                y = y + lineHeightList.get(line_number++);
            }

            // Swaps in LinearLayout params that keep the same width, so the gap is unchanged;
            // later passes skip this because the check then fails.
            if (!(lp instanceof LinearLayout.LayoutParams)) {
                LinearLayout.LayoutParams ly = new LinearLayout.LayoutParams(lp.width,
                        LayoutParams.WRAP_CONTENT);
                ly.gravity = Gravity.CENTER_VERTICAL;
                child.setLayoutParams(ly);
            }
            int rowCenterdiff = rowCenterdiffList.get(line_number);
            child.layout(x + rowCenterdiff, y, x + rowCenterdiff + childw, y + childh);
            x += childw + lp.width;
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        int mWidth = 0;
        int mHeight = 0;
        int availableHeight = sizeHeight;

        availableHeight -= getPaddingTop();
        availableHeight -= getPaddingBottom();

        int count = getChildCount();
        lineHeightList.clear();
        // Measure Child

        int offsetx = getPaddingLeft();

        // Rows start at least line_height tall.
        int lineHeight = line_height;
        int currenty = 0;

        for (int i = 0; i < count; i++) {
            View child = this.getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            // Child measure
            child.measure(MeasureSpec.makeMeasureSpec(sizeWidth, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.UNSPECIFIED));

            int childw = child.getMeasuredWidth();
            int childh = child.getMeasuredHeight();

            if (offsetx + childw > sizeWidth) {
                offsetx = getPaddingLeft();
                lineHeightList.add(lineHeight);

                // A wrap adds the finished row's height. Within a row, the tallest child so far
                // is kept instead.
                currenty += lineHeight;
                lineHeight = Math.max(line_height, childh);

            } else {
                lineHeight = Math.max(lineHeight, childh);
            }

            // A child whose params hold MATCH_PARENT (-1) or WRAP_CONTENT (-2) as width gets a
            // negative gap here and in onLayout.
            offsetx += childw + child.getLayoutParams().width;

        }

        // Always reports the full spec width. The height is all rows plus vertical padding.
        mWidth = sizeWidth;
        mHeight = currenty + lineHeight + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(mWidth, mHeight);
    }
}
