package md

/** The measuring context of a chart, handed to its value formatters. */
interface f_2
