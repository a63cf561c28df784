/*
 * Holds the ids, flags and counters for one entry in the list that HomeTouchHelpCallBack reorders.
 * The two constructors differ only in whether they set newFeatures, which otherwise stays false.
 * visible and circleCount always start at 0.
 */
package tw.com.ralderio.onehr1.view.home

open class ItemHomeView {
    var itemId = 0
    var textId = 0
    var imageId = 0
    var canClick = false
    var newFeatures = false
    var visible = 0
    var circleCount = 0

    constructor(itemId: Int, textId: Int, imageId: Int, canClick: Boolean) {
        this.itemId = itemId
        this.textId = textId
        this.imageId = imageId
        this.canClick = canClick
    }

    constructor(
        itemId: Int,
        textId: Int,
        imageId: Int,
        canClick: Boolean,
        newFeatures: Boolean
    ) {
        this.itemId = itemId
        this.textId = textId
        this.imageId = imageId
        this.canClick = canClick
        this.newFeatures = newFeatures
    }
}
