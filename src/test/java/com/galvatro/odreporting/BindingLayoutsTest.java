package com.galvatro.odreporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.databinding.RowScheduleBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.Arrays;

/**
 * The layouts under src/main/res must hold every view, id and type that the binding classes look
 * up, and the ids that the code writes as numbers must name the views their lines expect.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /** An activity's inflater, so that layouts holding a map {@code <fragment>} inflate too. */
    private LayoutInflater inflater() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        return activity.getLayoutInflater();
    }

    @Test
    public void everyBindingInflatesFromItsLayout() throws Exception {
        String pkg = "com.galvatro.odreporting.databinding";
        File dir = new File(getClass().getClassLoader().getResource(pkg.replace('.', '/')).toURI());
        String[] names = dir.list((d, n) -> n.endsWith("Binding.class"));
        Arrays.sort(names);
        assertTrue(names.length >= 234);
        for (String file : names) {
            Class<?> type = Class.forName(pkg + "." + file.replace(".class", ""));
            // A fresh activity each time: a map <fragment> id may be added only once per activity.
            LayoutInflater inflater = inflater();
            Object binding;
            if (ViewDataBinding.class.isAssignableFrom(type)) {
                // The abstract data binding names its layout; DataBindingUtil finds the Impl by the root tag.
                String layout = type.getSimpleName().replaceAll("Binding$", "")
                        .replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
                int id = inflater.getContext().getResources()
                        .getIdentifier(layout, "layout", inflater.getContext().getPackageName());
                binding = DataBindingUtil.inflate(inflater, id, null, false);
                assertTrue(file + " from " + layout, type.isInstance(binding));
                ((ViewDataBinding) binding).executePendingBindings();
            } else if (ViewBinding.class.isAssignableFrom(type)) {
                try {
                    binding = type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (InvocationTargetException e) {
                    throw new AssertionError(file + ": " + e.getCause(), e.getCause());
                }
            } else {
                continue;
            }
            for (Field f : type.getFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                if (View.class.isAssignableFrom(f.getType()) || ViewBinding.class.isAssignableFrom(f.getType())) {
                    assertNotNull(file + "." + f.getName(), f.get(binding));
                }
            }
        }
    }

    @Test
    public void numberedIdsFindTheViewsTheirLinesExpect() {
        LayoutInflater inflater = inflater();
        // CommunicationActivity, AddNewAnonymousActivity and AddNewLeadCustmisedActivity show
        // findViewById(2131296946): the toolbar's add/edit card.
        assertEquals(R.id.iv_toolbar_add_card, 2131296946);
        for (int layout : new int[] {R.layout.activity_communicate, R.layout.activity_add_new_anonymous,
                R.layout.activity_add_new_custmised_lead}) {
            assertTrue(inflater.inflate(layout, null).findViewById(2131296946) instanceof CardView);
        }
        // PTLDashboardActivity reads findViewById(2131296944) as its toolbar ImageView.
        assertEquals(R.id.iv_toolbar_ad, 2131296944);
        assertTrue(inflater.inflate(R.layout.activity_ptl_dashbord, null).findViewById(2131296944) instanceof ImageView);
        // RowScheduleBindingImpl puts 2131297214 in slot 18, the orderId text.
        RowScheduleBinding row = DataBindingUtil.inflate(inflater, R.layout.row_schedule, null, false);
        assertNotNull(row.orderId);
        assertSame(row.orderId, row.getRoot().findViewById(2131297214));
    }
}
