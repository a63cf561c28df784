/*
 * Checks that HtmlParseHelper pulls the ld+json array out of a page's script tag and returns the
 * first item that has a description, with its title, mixed skills and fractional salary.
 * descriptionFromSubTitle then reads a labelled value out of that item's HTML-escaped description.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import tw.com.ralderio.onehr1.data.JobInfoData;

/** The job page's ld+json: the first item with a description is read, with fractional salaries and any skills. */
public class HtmlParseHelperTest {

    /**
     * Wraps the comma-joined items in a JSON array inside an ld+json script in the head, so a test
     * writes only the items.
     */
    private static String page(String items) {
        return "<html><head><script type=\"application/ld+json\">[" + items + "]</script></head><body></body></html>";
    }

    @Test
    public void readsFirstDescribedItemAndItsSubTitles() {
        String noDescription = "{\"name\":\"list\"}";
        // The skills mix an object with a name and a bare string, and both are counted, which
        // gives two entries.
        String job = "{\"title\":\"倉儲物流專員\",\"skills\":[{\"name\":\"堆高機\"},\"Excel\"],"
                + "\"baseSalary\":{\"value\":{\"minValue\":32000.5,\"maxValue\":38000}},"
                + "\"description\":\"&lt;div&gt;&lt;h3&gt;條件&lt;/h3&gt;管理責任：不需負擔管理責任&lt;br&gt;遠端工作：否&lt;/div&gt;\"}";
        // The item without a description comes first, so a match shows that it is skipped and not
        // read.
        JobInfoData.JobInfoDataItem item = HtmlParseHelper.INSTANCE.getScriptDataItem(page(noDescription + "," + job));
        assertEquals("倉儲物流專員", item.getTitle());
        assertEquals(2, item.getSkills().size());
        assertEquals(32000.5, item.getBaseSalary().getValue().getMinValue(), 0);
        // The value after the label and its full-width colon comes back in brackets; a label the
        // description lacks gives empty brackets.
        assertEquals("[不需負擔管理責任]", HtmlParseHelper.INSTANCE.descriptionFromSubTitle(item, "管理責任"));
        assertEquals("[]", HtmlParseHelper.INSTANCE.descriptionFromSubTitle(item, "出差外派"));

        // A page whose only item lacks a description gives null, and so does a script body that is
        // not valid JSON.
        assertNull(HtmlParseHelper.INSTANCE.getScriptDataItem(page(noDescription)));
        assertNull(HtmlParseHelper.INSTANCE.getScriptDataItem("<html><script type=\"application/ld+json\">{oops</script></html>"));
    }
}
