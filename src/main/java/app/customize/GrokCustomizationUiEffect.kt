package app.customize

/** One-off effects the customization screen shows: the custom instruction is empty, or saving failed. */
enum class GrokCustomizationUiEffect {
    INSTRUCTION_EMPTY,
    SAVE_FAILED,
}
