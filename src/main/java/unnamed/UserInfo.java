/*
 * Keeps an id and a name; hashCode returns the id itself, matching equals, so hashed collections
 * find an entry by id whatever its name.
 */
package unnamed;

/**
 * Someone or something with an id and a name; two are equal when their ids are.
 */
public class UserInfo
{
	public int id;
	public String name;

	public boolean equals( final Object other )
	{
		return other instanceof UserInfo && ( (UserInfo) other ).id == this.id;
	}

	public int hashCode()
	{
		return this.id;
	}
}
