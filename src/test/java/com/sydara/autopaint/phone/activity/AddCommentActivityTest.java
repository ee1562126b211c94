/*
 * Writes a comment on formula AU-040 from its detail screen and follows it to the server and back
 * into the user's comment list. The comment page is fetched directly to find the value of its
 * first car-part checkbox. Because the test's WebView runs no script, the test answers the app's
 * GetCheckAutoParts() call itself with that value. Once the screen finishes, the server's stored
 * comment is checked, and the my comments list must show the comment with its picture.
 */
package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.ui.yatu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.formula.Store;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddCommentActivityTest {
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    /**
     * From AU-040's detail: a result, text, a picture and the first car part of the stand-in's
     * page (its GetCheckAutoParts() answer for that part given as the WebView hands it on: a JSON
     * string); the comment then shows in my comments with its picture.
     */
    @Test
    public void commentsOnAFormulaAndFindsItInMyComments() throws Exception {
        MainActivity main = run.logIn("demo", "demo123");
        ColorFormulaActivity detail = AppRun.openFormula(main, "AU-040");
        // Waits until the detail has shown its colour code, that is, until the server's answer has
        // reached the screen.
        AppRun.waitFor("the detail", () -> ((TextView) detail.findViewById(R.id.tv_formula_color_code)).getText().length() > 0);
        AppRun.click(detail.findViewById(R.id.tv_formula_comment));
        AddCommentActivity comment = AppRun.start(AddCommentActivity.class, AppRun.nextStarted(detail));

        ShadowWebView page = shadowOf((WebView) comment.findViewById(R.id.webview));
        String html;
        try (InputStream in = new URL(page.getLastLoadedUrl()).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(html.contains("function GetCheckAutoParts()"));
        // The value attribute of the first checkbox in the page is the car part the test reports
        // back later; group(1) holds it.
        Matcher firstPart = Pattern.compile("<input type=\"checkbox\"[^>]*value=\"([^\"]*)\"").matcher(html);
        assertTrue(firstPart.find());

        // Picks the row at index 3 of the result dialog's list; the server is then expected to
        // store FormulaResult 4.
        QueryOemActivityTest.tapItem(QueryOemActivityTest.open(comment.findViewById(R.id.ll_comment_result_state_click),
                R.id.lv_text_list).findViewById(R.id.lv_text_list), 3);
        ((EditText) comment.findViewById(R.id.et_comment_content)).setText("Matched at once on a white Corolla.");
        ((EditText) comment.findViewById(R.id.et_comment_car)).setText("Corolla");
        SaveOem2CustomFormulaActivityTest.pickPicture(comment, comment.findViewById(R.id.gv_add_pic));
        AppRun.click(comment.findViewById(R.id.tv_comment_commit));
        assertEquals("javascript:GetCheckAutoParts()", page.getLastEvaluatedJavascript());
        // The callback takes a JSON value, so the part goes in as a quoted JSON string: a value
        // ABC is passed as "ABC" with its quotes.
        page.getLastEvaluatedJavascriptCallback().onReceiveValue("\"" + firstPart.group(1) + "\"");
        AppRun.waitFor("the comment sent", comment::isFinishing);

        Store.Comment sent = Store.first(run.server.store().comments, c -> c.Content.startsWith("Matched at once"));
        assertEquals(4, sent.FormulaResult);
        assertEquals("AU-040", sent.ColorCode);
        assertEquals(firstPart.group(1), sent.AutoParts);

        AppRun.click(main.findViewById(R.id.tv_pinglun_click));
        MyCommentsActivity comments = AppRun.start(MyCommentsActivity.class, AppRun.nextStarted(main));
        ListView commentRows = comments.findViewById(R.id.listview_comment);
        // The new comment is expected in the list's second child view, so the wait needs at least
        // two children drawn and that child's text to match.
        AppRun.waitFor("the new comment first", () -> commentRows.getChildCount() > 1
                && "Matched at once on a white Corolla.".contentEquals(((TextView) commentRows.getChildAt(1).findViewById(R.id.tv_item_comment_content)).getText()));
        ImageView picture = commentRows.getChildAt(1).findViewById(R.id.iv_comment_pic);
        AppRun.waitFor("its picture", () -> picture.getDrawable() != null);
        assertEquals(View.VISIBLE, picture.getVisibility());
    }
}
