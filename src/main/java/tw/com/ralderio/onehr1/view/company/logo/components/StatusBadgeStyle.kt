package tw.com.ralderio.onehr1.view.company.logo.components
