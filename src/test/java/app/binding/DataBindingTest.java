package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.telvimex.iih.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void mapsViewsByIdAndRebindsOnTheMainLooper() {
    View root = LayoutInflater.from(context).inflate(R.layout.item_home_header, null, false);
    HomeFragmentBinding binding = new HomeFragmentBinding(null, root);

    assertSame(root, binding.getRoot());
    assertSame(root.findViewById(R.id.tvLocation), binding.locationText);
    assertSame(root.findViewById(R.id.tvPopContent), binding.popContent);
    assertSame(root.findViewById(R.id.gridRecyclerView), binding.gridRecyclerView);
    assertSame(binding, DataBindingUtil.getBinding(root));
    assertFalse(binding.nurseStub.isInflated());

    // The constructor asked for a rebind; it runs when the main looper does.
    assertTrue(binding.hasPendingBindings());
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(binding.hasPendingBindings());
    binding.invalidateAll();
    binding.executePendingBindings();
    assertFalse(binding.hasPendingBindings());
  }
}
