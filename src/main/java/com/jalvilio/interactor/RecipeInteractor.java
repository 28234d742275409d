/*
 * Contract for requesting a school's current recipe within a session.
 */
package com.jalvilio.interactor;

public interface RecipeInteractor {
    void getRecipe(String sessionId, String schoolId);
}
