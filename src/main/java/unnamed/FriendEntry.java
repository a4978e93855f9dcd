/*
 * Adds a hungry flag to the fields of UserInfo.
 */
package unnamed;

/**
 * An animal: a pet, or a bird whose id is the plant species it clears of pests.
 */
public final class FriendEntry extends UserInfo
{
	public boolean hungry;
}
