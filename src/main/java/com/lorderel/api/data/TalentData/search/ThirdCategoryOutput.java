/*
 * Leaf level of the category tree. It adds nothing to BaseEntity, so it has no child list.
 */
package com.lorderel.api.data.TalentData.search;

public class ThirdCategoryOutput extends BaseEntity {
}
