/*
 * Opens the recipe screen for a school id and checks what the test server holds for that school.
 * sc1 has a current recipe with a picture, and sc2 has none.
 */
package com.jalvilio.ui.activity.recipe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalvilio.R;
import com.jalvilio.ServerTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RecipeActivityTest extends ServerTest {

    /**
     * Logs in a fresh user first, because the screen loads the recipe from the server, then passes
     * the school id under the "schoolId" key.
     */
    static RecipeActivity recipeOf(String schoolId) {
        newUser();
        Bundle extras = new Bundle();
        extras.putString("schoolId", schoolId);
        return open(RecipeActivity.class, extras);
    }

    @Test
    public void showsTheSchoolsCurrentRecipeAndItsPicture() throws Exception {
        RecipeActivity screen = recipeOf("sc1");
        waitFor(() -> texts(screen).contains("食谱描述："));
        String shown = texts(screen);
        assertTrue(shown, shown.contains("食谱描述：本周食谱：周一 土豆炖牛肉"));
        screen.findViewById(R.id.recipe_image).performClick();
        Intent next = nextStarted(screen);
        // The picture's name travels to the image screen under the extra key "0".
        assertEquals("recipe_sc1_w2.png", next.getStringExtra("0"));
        RecipeImageActivity image = open(next);
        assertEquals(View.VISIBLE, image.findViewById(R.id.recipe_show_imageView).getVisibility());
    }

    @Test
    public void aSchoolWithoutRecipeShowsNoData() {
        recipeOf("sc2");
        // A school with no recipe gives the no-data toast instead of content.
        waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
    }
}
