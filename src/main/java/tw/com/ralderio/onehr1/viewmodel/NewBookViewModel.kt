package tw.com.ralderio.onehr1.viewmodel

import androidx.lifecycle.ViewModel
import com.lorderel.api.data.TalentPost.BookDataEditPost

/**
 * ğŸ“ NewBook (æ–°å¢ç¶“æ­·) é é¢çš„ ViewModel
 */
class NewBookViewModel : ViewModel() {

    /**
     * å­¸æ­·/ç¶“æ­·æ•¸æ“š
     */
    var bookDataEditPost: BookDataEditPost? = null
}
