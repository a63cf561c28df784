/*
 * Parameterless action object, one of the company logo screen actions.
 */
package tw.com.ralderio.onehr1.view.company.logo

data object ModalDismissed : CompanyLogoAction
