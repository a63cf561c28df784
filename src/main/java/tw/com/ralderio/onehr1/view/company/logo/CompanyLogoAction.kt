package tw.com.ralderio.onehr1.view.company.logo

/** Every user action on the company logo screen (LogoAction, FormAction, SubmissionAction, NavigationAction, ModalDismissed). */
sealed interface CompanyLogoAction
