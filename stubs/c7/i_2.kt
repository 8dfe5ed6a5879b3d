// Stand-in for c7.i_2, an R8-renamed type no real declaration is known to answer: the value type of
// s6.l_2.z that ProviderThunk variant 3 casts to. No members are called.
package c7

interface i_2
