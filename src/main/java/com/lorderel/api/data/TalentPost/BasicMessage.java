/*
 * Adds no fields, so it holds only the status and message that BaseOutput declares.
 */
package com.lorderel.api.data.TalentPost;

public class BasicMessage extends BaseOutput {

}
