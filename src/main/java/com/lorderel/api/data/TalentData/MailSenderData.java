/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.lorderel.api.data.TalentData;

public class MailSenderData {

}
