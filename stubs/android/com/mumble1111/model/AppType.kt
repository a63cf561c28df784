// Stand-in for the VoIP library com.mumble1111 (AppType), which can't be had: which app side starts the library.
package com.mumble1111.model

enum class AppType { TALENT, JOB }
