/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.lorderel.api.data.JobPost;

public class ResumeChildStep {

}
