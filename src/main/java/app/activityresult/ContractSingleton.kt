/*
 * Declares one shared object that implements ContractMarker and adds no members.
 */
package app.activityresult

object ContractSingleton : ContractMarker
{
}
