/*
 * Declares no fields or methods, so an instance carries no data of its own.
 */
package com.lorderel.api.data.TalentPost;

public class DutyNoListPost {

}
