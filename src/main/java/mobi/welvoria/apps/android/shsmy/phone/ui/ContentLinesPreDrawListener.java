/*
 * Before each draw pass, while the content screen's detailPending flag is set, counts the lines
 * the introduction text fills. Text longer than three lines is cut to three lines plus an
 * ellipsis, the expand image is shown and the item click listener is attached. Otherwise the image
 * is hidden and the click listener is removed.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;
import android.view.ViewTreeObserver;

class ContentLinesPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final ActivityAppContent content;

    ContentLinesPreDrawListener(final ActivityAppContent content) {
        this.content = content;
    }

    public final boolean onPreDraw() {
        if (content.detailPending) {
            // pendingPage holds the measured line count, which decides the branch below.
            content.pendingPage = content.introduceText.getLineCount();
            if (content.pendingPage > 3) {
                content.textShowImage.setVisibility(View.VISIBLE);
                content.introduceLayout.setOnClickListener(content.itemClickListener);
                // getLineEnd(2) gives the end offset of the third line, because line indices start
                // at 0. Three characters are dropped to make room for "...". For example, a line
                // end of 90 keeps characters 0 to 86 and then appends the ellipsis.
                int lineEnd = content.introduceText.getLayout().getLineEnd(2);
                String cutText = content.introduceText.getText().subSequence(0, lineEnd - 3)
                        + "...";
                content.introduceText.setText(cutText);
                content.updateItemControl();
            } else {
                content.introduceLayout.setOnClickListener(null);
                content.textShowImage.setVisibility(View.GONE);
            }
        }
        return true;
    }
}
