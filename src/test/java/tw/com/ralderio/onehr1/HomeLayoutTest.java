/*
 * Robolectric test that inflates the home-grid item layout through its generated view binding on a
 * set-up activity. It checks that the text view is bound and that the root is the item layout
 * itself.
 */
package tw.com.ralderio.onehr1;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tw.com.ralderio.onehr1.databinding.ItemHomeoptionBinding;

/** A home-grid item inflates from the linked resources through its first-commit binding class. */
@RunWith(RobolectricTestRunner.class)
public class HomeLayoutTest {
  @Test
  public void homeItemBindsEveryView() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ItemHomeoptionBinding binding = ItemHomeoptionBinding.inflate(LayoutInflater.from(activity));
    assertNotNull(binding.itemTextview);
    // assertSame shows that item_layout is the root element itself, not a child of it.
    assertSame(binding.getRoot(), binding.itemLayout);
  }
}
