package layout

/** The same holder as [RowPolicies] (a row's measure policy). */
typealias RowLayouts = RowPolicies
